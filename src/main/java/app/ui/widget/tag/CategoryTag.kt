package app.ui.widget.tag

/**
 * One category label shown by a TagView: its text, background drawable and text colour. Rows set
 * the colour as `textColor` or as `color`; the tag view uses whichever is set.
 */
class CategoryTag(@JvmField var text: String) {
    @JvmField var backgroundRes = 0
    @JvmField var textColor = 0
    @JvmField var color = 0
}
