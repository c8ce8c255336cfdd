package recycler

/** The app's paging scroll listener, under the package some screens import it from. */
typealias EndlessRecyclerOnScrollListener = app.widget.EndlessRecyclerOnScrollListener
