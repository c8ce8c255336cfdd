package com.sv.framework.multilingual

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

/** The app's on/off switch. */
open class VibaSwitchMaterial @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchMaterial(context, attrs)
