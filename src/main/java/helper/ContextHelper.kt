package helper

import android.content.Context

/** Runs [block] with [context]. */
fun runWithContext(context: Context, block: (Context) -> Unit) = block(context)
