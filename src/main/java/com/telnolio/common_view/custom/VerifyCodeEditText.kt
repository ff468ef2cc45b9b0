/*
 * An edit field for a six-digit numeric code that draws its own underline boxes and cursor instead
 * of the system ones. The init block fixes the input type, the length and the change watcher.
 * onDraw recomputes the boxes on every pass from the width and the current length. The colour
 * setters redraw at once. A registered listener hears every change and also hears when the length
 * reaches six.
 */
package com.telnolio.common_view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input of a 6-digit SMS code, drawn as one underlined box per digit. The box to be typed next is
 * underlined in mSelectColor and marked with a cursor bar in mCursorColor. Every change is
 * reported, and so is the whole code once its last digit is in.
 */
class VerifyCodeEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    /**
     * The setter calls invalidate so the next onDraw uses the new colour.
     */
    var mSelectColor = Color.parseColor("#FF6A3D")
        set(value) {
            field = value
            invalidate()
        }
    var mCursorColor = Color.parseColor("#FF6A3D")
        set(value) {
            field = value
            invalidate()
        }
    private var listener: OnVerifyCodeChangedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // The filter cuts typed or pasted input to 6 characters, so the length can equal
        // CODE_LENGTH but never exceed it.
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        // The system cursor is hidden because onDraw draws its own cursor bar.
        isCursorVisible = false
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                listener?.onVerCodeChanged(s, start, before, count)
                // This fires on every change that leaves six characters. For example, replacing
                // the last digit of a full code reports completion again.
                if (s.length == CODE_LENGTH) listener?.onInputCompleted(s)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    fun setOnVerifyCodeChangedListener(listener: OnVerifyCodeChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each box is an equal share of the width. A 600 px view gives 100 px boxes, and box 2 is
        // underlined from 208 to 292.
        val box = width / CODE_LENGTH.toFloat()
        // The line is raised by the stroke width so the 4 px stroke stays inside the view.
        val bottom = height - paint.strokeWidth
        for (i in 0 until CODE_LENGTH) {
            // The box at index length() is the next one to fill. With six digits no index matches,
            // so every box is gray.
            paint.color = if (i == length()) mSelectColor else Color.LTGRAY
            canvas.drawLine(i * box + 8, bottom, (i + 1) * box - 8, bottom, paint)
        }
        if (length() < CODE_LENGTH && isFocused) {
            paint.color = mCursorColor
            // The bar sits in the middle of the next box. With 2 digits and 100 px boxes it is
            // drawn at x = 250, from a quarter to three quarters of the height.
            val x = (length() + 0.5f) * box
            canvas.drawLine(x, height * 0.25f, x, height * 0.75f, paint)
        }
    }

    interface OnVerifyCodeChangedListener {
        fun onVerCodeChanged(s: CharSequence, start: Int, before: Int, count: Int)

        fun onInputCompleted(s: CharSequence)
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
