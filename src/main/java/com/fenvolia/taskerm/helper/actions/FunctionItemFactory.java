/*
 * Builds list items whose value is a function expression. createFunctionItem joins two parts. One
 * is a LabelledItemFactory item titled from the option label, with the function identifier as
 * subtitle. The other is an ExpressionFactory builder, so choosing the item later runs the
 * expression and match-value dialogs. The Function5 invoke and the $default helper both lead to
 * createFunctionItem.
 */
package com.fenvolia.taskerm.helper.actions;

final class FunctionItemFactory extends kotlin.jvm.internal.Lambda<ActionInputHelper.ItemRequest> implements kotlin.jvm.functions.Function5<Integer, Integer, String, Boolean, kotlin.jvm.functions.Function1<? super String, ? extends String>, ActionInputHelper.ItemRequest> {
    final ExpressionFactory expressionFactory;
    final LabelledItemFactory itemFactory;

    FunctionItemFactory(LabelledItemFactory itemFactory, ExpressionFactory expressionFactory) {
        this.itemFactory = itemFactory;
        this.expressionFactory = expressionFactory;
        super(5);
    }

    /**
     * Only functionIdentifier is checked for null. transformExpression may be null, and then the
     * expression stays as typed.
     */
    public final ActionInputHelper.ItemRequest createFunctionItem(int title, int hint, String functionIdentifier, boolean isLocation, kotlin.jvm.functions.Function1<? super String, String> transformExpression) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(functionIdentifier, "functionIdentifier");
        // Mask 1 makes the title default to the option label of the title string. Values are
        // wrapped in plus signs only when given, e.g. values "a" and expression "x" give "+a+x".
        // No prefix is used.
        return LabelledItemFactory.createTextItem$default(this.itemFactory, title, null, functionIdentifier, this.expressionFactory.createExpressionBuilder(title, hint, isLocation, null, "+", "+", false, transformExpression), 1, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ActionInputHelper.ItemRequest invoke(Integer title, Integer hint, String functionIdentifier, Boolean isLocation, kotlin.jvm.functions.Function1<? super String, ? extends String> transformExpression) {
        // Unboxing means a null title, hint or isLocation throws NullPointerException before any
        // item is built.
        return createFunctionItem(title, hint, functionIdentifier, isLocation, (kotlin.jvm.functions.Function1<? super String, String>) transformExpression);
    }

    public static ActionInputHelper.ItemRequest createFunctionItem$default(FunctionItemFactory functionItemFactory, int title, int hint, String functionIdentifier, boolean isLocation, kotlin.jvm.functions.Function1 transformExpression, int mask, Object obj) {
        // Only bit 8 of the mask is read, and it clears transformExpression. The other arguments
        // are passed as given.
        if ((mask & 8) != 0) {
            transformExpression = null;
        }
        return functionItemFactory.createFunctionItem(title, hint, functionIdentifier, isLocation, transformExpression);
    }
}
