package interfaces

/**
 * Story editor panels: background image (IconAdapter) and story text (TemplateAdapter).
 */
interface TemplateListener {
    fun onTemplateChanged(resId: Int, position: Int)

    fun onTextChanged(text: String, position: Int)
}
