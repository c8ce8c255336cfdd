package app.network

/** A request source as a Single, under the package some screens import it from. */
typealias ApiResult<T> = single.ApiResult<T>
