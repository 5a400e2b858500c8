package com.fenvolia.taskerm.helper.actions;

final class FunctionItemFactory extends kotlin.jvm.internal.Lambda<ActionInputHelper.ItemRequest> implements kotlin.jvm.functions.Function5<Integer, Integer, String, Boolean, kotlin.jvm.functions.Function1<? super String, ? extends String>, ActionInputHelper.ItemRequest> {
    final ExpressionFactory $expressionFactory;
    final LabelledItemFactory $item;

    FunctionItemFactory(LabelledItemFactory labelledItemFactory, ExpressionFactory expressionFactory) {
        this.$item = labelledItemFactory;
        this.$expressionFactory = expressionFactory;
        super(5);
    }

    public final ActionInputHelper.ItemRequest createFunctionItem(int i, int i2, String functionIdentifier, boolean z, kotlin.jvm.functions.Function1<? super String, String> transformExpression) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(functionIdentifier, "functionIdentifier");
        // Mask 1 makes the title default to the option label for i. Values are wrapped in plus
        // signs only when given, e.g. values "a" and expression "x" give "+a+x". No prefix is
        // used.
        return LabelledItemFactory.createTextItem$default(this.$item, i, null, functionIdentifier, this.$expressionFactory.createExpressionBuilder(i, i2, z, null, "+", "+", false, transformExpression), 1, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ActionInputHelper.ItemRequest invoke(Integer i, Integer i2, String functionIdentifier, Boolean z, kotlin.jvm.functions.Function1<? super String, ? extends String> transformExpression) {
        return createFunctionItem(i, i2, functionIdentifier, z, (kotlin.jvm.functions.Function1<? super String, String>) transformExpression);
    }

    public static ActionInputHelper.ItemRequest createFunctionItem$default(FunctionItemFactory functionItemFactory, int i, int i2, String functionIdentifier, boolean z, kotlin.jvm.functions.Function1 transformExpression, int i3, Object obj) {
        // Bit 8 drops the transform.
        if ((i3 & 8) != 0) {
            transformExpression = null;
        }
        return functionItemFactory.createFunctionItem(i, i2, functionIdentifier, z, transformExpression);
    }
}
