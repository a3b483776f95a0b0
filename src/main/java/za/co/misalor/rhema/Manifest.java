/*
 * Exposes the app's custom C2D_MESSAGE permission name as a string constant.
 */
package za.co.misalor.rhema;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "za.co.misalor.rhema.permission.C2D_MESSAGE";
    }
}
