package vn.beldavex.tv365.ui.extension.dragable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * The drag panel the user moves with a finger: a vertical drag follows the finger between full
 * and mini, and on release it settles on the nearer of the two.
 */
class DragSource @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DragView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var startOffset = 0f
    private var isDragging = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                startOffset = translationY
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> isDragging = Math.abs(event.rawY - downY) > touchSlop
        }
        return isDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                startOffset = translationY
            }
            MotionEvent.ACTION_MOVE -> moveTo((startOffset + event.rawY - downY).coerceIn(0f, dragRange))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                if (translationY > dragRange / 2) minimize() else maximize()
            }
        }
        return true
    }
}
