/*
 * Declares an empty class with no fields or methods.
 */
package za.co.misalor.rhema;

public class ExceptionHandler {

}
