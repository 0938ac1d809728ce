package app.ui.base;

/**
 * Base class of the repositories that a view model's createModel returns.
 */
public class ViewModelBinding {
}
