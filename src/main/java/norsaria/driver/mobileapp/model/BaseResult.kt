package norsaria.driver.mobileapp.model

/**
 * Common supertype of the list answers of the REST server.
 */
abstract class BaseResult
