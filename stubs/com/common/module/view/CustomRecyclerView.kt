// Stand-in for the maker's common module (com.common.module), which is not available here.
package com.common.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.common.module.databinding.LayoutRecyclerEmptyviewBinding

/**
 * A RecyclerView that shows an empty view (a layout_recycler_emptyview include) in its place
 * while its adapter has no items, and hides it again as soon as items arrive.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var emptyView: View? = null

    // Follows every change of the adapter's data, so the empty view tracks the item count.
    private val dataObserver = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
        updateEmptyView()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        updateEmptyView()
    }

    /**
     * Fills the empty view: a title, an optional description (null hides it), the button's text
     * and click, and an icon. hideButton leaves the empty view without its button.
     */
    fun setEmptyData(
        title: String,
        description: String?,
        buttonText: String,
        @DrawableRes icon: Int,
        hideButton: Boolean,
        onClickListener: View.OnClickListener
    ) {
        val view = emptyView ?: return
        with(LayoutRecyclerEmptyviewBinding.bind(view)) {
            tvEmptyTitle.text = title
            tvEmptyDesc.text = description
            tvEmptyDesc.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
            ivEmpty.setImageResource(icon)
            btnEmpty.text = buttonText
            btnEmpty.visibility = if (hideButton) View.GONE else View.VISIBLE
            btnEmpty.setOnClickListener(onClickListener)
        }
        updateEmptyView()
    }

    /** Colours the empty view's title and description. */
    fun setEmptyViewTextColor(@ColorRes color: Int) {
        val view = emptyView ?: return
        val textColor = ContextCompat.getColor(context, color)
        with(LayoutRecyclerEmptyviewBinding.bind(view)) {
            tvEmptyTitle.setTextColor(textColor)
            tvEmptyDesc.setTextColor(textColor)
        }
    }

    private fun updateEmptyView() {
        val view = emptyView ?: return
        val isEmpty = (adapter?.itemCount ?: 0) == 0
        view.visibility = if (isEmpty) View.VISIBLE else View.GONE
        visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
