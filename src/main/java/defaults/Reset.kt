package defaults

import runtime.ComposeHelper

/** Initial value of a remembered state; id 29 is the alarm overlay flag, false at first. */
class Reset(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = ComposeHelper.mutableStateOf(false)
}
