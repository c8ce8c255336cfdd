package result

// The app's classes under the package some screens import them from.

typealias ApiResult<T> = single.ApiResult<T>
