package com.ixsalor.z7.business.announce.model

import h9.ProfileGradientType
import geo.country.BooleanEnum

/** One row of the news screen's feed: a picture, two lines of text and the address a tap opens. */
class FeedData(
    @JvmField val title: String,
    @JvmField val sub: String,
    @JvmField val imageUrl: String,
    @JvmField val circle: BooleanEnum,
    @JvmField val background: ProfileGradientType,
    @JvmField val link: String,
)
