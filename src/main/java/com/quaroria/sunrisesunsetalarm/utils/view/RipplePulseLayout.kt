package com.quaroria.sunrisesunsetalarm.utils.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import kotlin.math.min

/**
 * A RelativeLayout that, once startRippleAnimation() is called, draws circles that grow from its
 * centre and fade out behind its children (the alarm's stop button), one after another.
 */
class RipplePulseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val rippleCount = 3
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    // 0..1 through one pulse period; each circle is offset by 1/rippleCount of a period.
    private var progress = 0f
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
    }

    fun startRippleAnimation() {
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animator?.isRunning != true) return
        val cx = width / 2f
        val cy = height / 2f
        val maxRadius = min(width, height) / 2f
        for (i in 0 until rippleCount) {
            val phase = (progress + i.toFloat() / rippleCount) % 1f
            paint.alpha = ((1f - phase) * 110).toInt()
            canvas.drawCircle(cx, cy, maxRadius * phase, paint)
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
