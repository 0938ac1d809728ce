package app.ui.widget.tag

/** One category label shown by a TagView: its text, background drawable and text colour. */
class CategoryTag(var text: String) {
    var backgroundRes = 0
    var textColor = 0
}
