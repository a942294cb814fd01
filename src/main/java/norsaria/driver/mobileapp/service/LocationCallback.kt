/*
 * Declares a class with no members, constructor parameters or behaviour.
 */
package norsaria.driver.mobileapp.service

class LocationCallback
