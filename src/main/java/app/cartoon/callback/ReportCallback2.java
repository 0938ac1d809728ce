/*
 * Single hook that passes three strings: a selected reason, another reason and a type name.
 */
package app.cartoon.callback;

public interface ReportCallback2 {
    void onSubmit(String selectedReason,String otherReason,String typeName);
}
