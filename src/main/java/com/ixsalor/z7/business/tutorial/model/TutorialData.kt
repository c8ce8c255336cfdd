package com.ixsalor.z7.business.tutorial.model

import z9.TutorialStep

/** One page of the tutorial pager. */
class TutorialData(val step: TutorialStep)
