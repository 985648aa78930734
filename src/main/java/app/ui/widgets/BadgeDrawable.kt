/*
 * A drawable that paints a red filled circle with a white count centred in it near the top-right
 * of its bounds. setCount stores the text, hides the badge when it is "0" and calls invalidateSelf
 * so draw runs again; draw returns early while hidden. The paints are built once in init from the
 * context's colours and the given text size.
 */
package app.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zalvitia.mosdollet.R

class BadgeDrawable(context: Context, textSize: Float) : Drawable() {

    private val redPaint: Paint
    private val textPaint: Paint
    private val textBounds = Rect()
    private var count: String = ""
    private var visible = false

    fun setCount(count: String) {
        this.count = count
        // Only the exact text "0" hides the badge; any other string, including "00", shows it.
        this.visible = !count.equals("0", true)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (!visible) {
            return
        }

        val bounds = bounds
        val width = bounds.right - bounds.left
        val height = bounds.bottom - bounds.top

        // Position the badge in the top-right quadrant of the icon.
        /*Using Math.max rather than Math.min */
        val radius = Math.max(width, height) / 2 / 2
        // With 48×48 bounds the integer radius is 12, so centerX is 48-12-1+5 = 40 and centerY is
        // 12-5 = 7; the circle then has radius 17.5.
        val centerX = width - radius - 1 + 5
        val centerY = radius - 5

        if (count.length <= 2) {
            // Draw badge for a count of up to two characters.
            canvas.drawCircle(
                centerX.toFloat(),
                centerY.toFloat(),
                (radius + 5.5).toFloat(),
                redPaint
            )
        } else {
            // Draw badge for a longer count.
            canvas.drawCircle(
                centerX.toFloat(),
                centerY.toFloat(),
                (radius + 6.5).toFloat(),
                redPaint
            )
        }

        // Draw badge count text inside the circle.
        textPaint.getTextBounds(count, 0, count.length, textBounds)
        val textHeight = textBounds.bottom - textBounds.top
        // Adding half the measured text height to centerY lowers the baseline so the text sits
        // roughly centred; a 10-pixel-high count gives textY 12 for centerY 7.
        val textY = centerY + textHeight / 2f
        if (count.length > 2) {

            // Counts longer than two characters show "99+" instead.
            canvas.drawText("99+", centerX.toFloat(), textY, textPaint)
        } else {
            canvas.drawText(count, centerX.toFloat(), textY, textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        // Do nothing
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // Do nothing
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    init {
        redPaint = Paint()
        redPaint.color = ContextCompat.getColor(context, R.color.red)
        redPaint.isAntiAlias = true
        redPaint.style = Paint.Style.FILL

        textPaint = Paint()
        textPaint.color = ContextCompat.getColor(context, R.color.white)
        textPaint.typeface = Typeface.DEFAULT
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
    }
}
