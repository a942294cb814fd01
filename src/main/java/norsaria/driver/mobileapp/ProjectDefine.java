package norsaria.driver.mobileapp;

/**
 * Build-wide constants. APP_KEY identifies this app to the server: it is sent as the "uak" of the
 * address lookup and as the "__ak" header of every REST call.
 */
public class ProjectDefine
{
	public static final String APP_KEY = "norsaria-driver-app";
}
