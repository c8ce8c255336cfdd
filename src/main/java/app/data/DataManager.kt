package app.data

/** Only [INSTANCE] is read here: FunctionWrapper touches it before running this object's lambda. */
object DataManager
