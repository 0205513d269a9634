package interfaces

import android.view.View

/**
 * Story template grid (adapters.TemplateAdapter); position is the template index 0..7.
 */
interface TemplateClickListener {
    fun onTemplateClick(position: Int, view: View)
}
