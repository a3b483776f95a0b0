/*
 * Holds the data for one menu entry: a title, a numeric action id, and selected and sticky flags,
 * each read and written through plain accessors with no checks.
 */
package za.co.misalor.rhema;

/**
 * Action item, displayed as menu with text.
 */
public class ActionItem {
	private String title;
	/**
	 * -1 marks an entry with no action id, and the no-argument constructor keeps that value.
	 */
	private int actionId = -1;
	private boolean isSelected = false;
	private boolean sticky;
	public ActionItem(int actionId, String title, boolean isSelected) {
		this.title = title;
		this.actionId=actionId;
		this.isSelected = isSelected;
		
	}
	public ActionItem(){
		// Chains to the full constructor, so the title starts null and the entry starts
		// unselected.
		this(-1, null, false);
	}
	

	public void setTitle(String title) {

		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

	public void setActionId(int actionId) {
		this.actionId = actionId;
	}

	public int getActionId() {
		return actionId;
	}

	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}

	public boolean getSelected() {
		return this.isSelected;
	}

	public void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

	public boolean isSticky() {
		return sticky;
	}

}
