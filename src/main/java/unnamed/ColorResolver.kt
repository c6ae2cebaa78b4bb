package unnamed

import android.content.Context

/** Reads colour resources. */
object ColorResolver {
    fun getColor(context: Context, id: Int) = context.getColor(id)
}
