package paging

/** The list pager, as the screens of this package import it. */
typealias EndlessRecyclerOnScrollListener = app.widget.EndlessRecyclerOnScrollListener
