package com.ixsalor.z7.business.ending.ui

import n8.BaseActivity

/**
 * Declares only the type; all behaviour comes from BaseActivity.
 */
class EndingMoreLowerVersionActivity : BaseActivity()
