/*
 * Makes match-expression builders. Each one asks for matching values and an expression, then
 * always wraps the values in "$" and "?", with an optional prefix.
 */
package com.fenvolia.taskerm.helper.actions;

import net.ixletro.android.taskerm.R;

final class MatchBuilderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ExpressionFactory expressionFactory;

    public final kotlin.jvm.functions.Function0<String> createMatchBuilder(String prefix) {
        // Mask 128 clears the transform, and false keeps normal text input. For example, values
        // "v" with expression "e" give "$v?e". Because forceAlwaysMatch is true, empty values
        // still give "$?e".
        return ExpressionFactory.createExpressionBuilder$default(this.expressionFactory, R.string.values_of_matching_elements, R.string.expression_to_match, false, prefix, "$", "?", true, null, 128, null);
    }

    MatchBuilderFactory(ExpressionFactory expressionFactory) {
        this.expressionFactory = expressionFactory;
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return createMatchBuilder((String) obj);
    }

    public static kotlin.jvm.functions.Function0 createMatchBuilder$default(MatchBuilderFactory matchBuilderFactory, String prefix, int mask, Object obj) {
        // Bit 1 clears the prefix, so nothing is added before the expression.
        if ((mask & 1) != 0) {
            prefix = null;
        }
        return matchBuilderFactory.createMatchBuilder(prefix);
    }
}
