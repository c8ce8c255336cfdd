package com.ixsalor.z7.business.tutorial.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.state.StateHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable

/*
 * The tutorial screen calls BaseActivity's members by the names below; each is the same member
 * under its one name.
 */

/** The page asked for ([BaseActivity.currentPage]). */
val BaseActivity.pageHolder: StateHolder<Int> get() = currentPage

/** [BaseActivity.args]. */
var BaseActivity.fragmentArgs: Bundle
    get() = args
    set(value) {
        args = value
    }

/** [BaseActivity.setContentLayout]. */
fun BaseActivity.setLayout(layoutId: Int) = setContentLayout(layoutId)

/** [BaseActivity.disposables]. */
fun BaseActivity.disposables(): CompositeDisposable = disposables

/** [BaseActivity.moveTo]. */
fun BaseActivity.replaceFragment(fragment: Fragment) = moveTo(fragment)
