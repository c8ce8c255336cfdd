package image

// The app's classes under the package some screens import them from.

typealias ImageLoader = com.bumptech.glide.Glide
