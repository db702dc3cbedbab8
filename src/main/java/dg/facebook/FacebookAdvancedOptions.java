package dg.facebook;

/** Styling options for the Facebook native view; the app sets none. */
public class FacebookAdvancedOptions {
}
