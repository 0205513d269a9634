package com.quaroria.sunrisesunsetalarm.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that draws a dark stroke around its text, so the alarm message stays readable on
 * any wallpaper. The text is drawn twice: first stroked in the outline colour, then filled.
 */
class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val outlineColor = Color.argb(200, 0, 0, 0)
    private val outlineWidth = 3f * resources.displayMetrics.density

    // True while onDraw swaps the text colour, so the swap does not schedule another draw.
    private var drawingOutline = false

    override fun onDraw(canvas: Canvas) {
        val textColor = currentTextColor
        drawingOutline = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineWidth
        paint.strokeJoin = Paint.Join.ROUND
        setTextColor(outlineColor)
        super.onDraw(canvas)

        paint.style = Paint.Style.FILL
        setTextColor(textColor)
        drawingOutline = false
        super.onDraw(canvas)
    }

    override fun invalidate() {
        if (!drawingOutline) super.invalidate()
    }
}
