/*
 * Adds no members; everything this Activity does comes from BaseActivity.
 */
package com.ixsalor.z7.business.ending.ui

import app.base.BaseActivity

class EndingMoreLowerVersionActivity : BaseActivity()
