/*
 * Produces deferred builders that, when run, ask the user for an expression and for optional match
 * values, then join them into one string. createExpressionBuilder stores the dialog and joining
 * options in an ExpressionBuilder. That builder's invoke first shows a blocking input dialog on
 * the helper's edit screen. It then calls MatchValuesProvider, which may show a second dialog, and
 * applies the optional transform. The Function8 invoke and the $default helper both go through
 * createExpressionBuilder.
 */
package com.fenvolia.taskerm.helper.actions;

import android.text.InputType;

import com.fenvolia.taskerm.dialog.DialogHelpers;

import java.util.List;

final class ExpressionFactory extends kotlin.jvm.internal.Lambda<kotlin.jvm.functions.Function0<? extends String>> implements kotlin.jvm.functions.Function8<Integer, Integer, Boolean, String, String, String, Boolean, kotlin.jvm.functions.Function1<? super String, ? extends String>, kotlin.jvm.functions.Function0<? extends String>> {
    final ActionInputHelper helper;
    final MatchValuesProvider matchValuesProvider;
    /**
     * Offered as suggestions in the expression dialog. This list is not passed to
     * MatchValuesProvider here.
     */
    final List suggestions;

    final class ExpressionBuilder extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        final String charEndJoiner;
        final String charStartJoiner;
        final boolean forceAlwaysMatch;
        final int hint;
        final boolean isLocation;
        final String prefix;
        final int title;
        /**
         * Optional. When null, the typed expression is used unchanged.
         */
        final kotlin.jvm.functions.Function1 transformExpression;

        ExpressionBuilder(int title, int hint, boolean isLocation, String prefix, String charStartJoiner, String charEndJoiner, boolean forceAlwaysMatch, kotlin.jvm.functions.Function1 transformExpression) {
            this.title = title;
            this.hint = hint;
            this.isLocation = isLocation;
            this.prefix = prefix;
            this.charStartJoiner = charStartJoiner;
            this.charEndJoiner = charEndJoiner;
            this.forceAlwaysMatch = forceAlwaysMatch;
            this.transformExpression = transformExpression;
            super(0);
        }

        @Override
        public final String invoke() {
            // Location expressions use the phone input type. Otherwise null is passed as the input
            // type.
            Integer inputType = this.isLocation ? InputType.TYPE_CLASS_PHONE : null;
            // blockingGet holds the calling thread until the dialog yields the typed expression.
            String expression = DialogHelpers.showInputDialog(ExpressionFactory.this.helper.getEdit(), this.title, this.hint, null, 4, inputType, ExpressionFactory.this.suggestions).blockingGet();
            // This runs after the expression dialog closes, so any values dialog comes second. An
            // empty string means no values.
            String matchValues = ExpressionFactory.this.matchValuesProvider.getMatchValues();
            kotlin.jvm.functions.Function1 transform = this.transformExpression;
            // The transform sees only the typed text, before the joiners and prefix are added.
            if (transform != null) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(expression, "expression");
                expression = (String) transform.invoke(expression);
            }
            // Values are wrapped in the joiners when any are given or when forcing is on. For
            // example, joiners "$" and "?", values "v", no prefix and expression "e" give "$v?e".
            // Forcing with empty values gives "$?e".
            if (this.forceAlwaysMatch || matchValues.length() != 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(this.charStartJoiner);
                stringBuilder.append(matchValues);
                stringBuilder.append(this.charEndJoiner);
                stringBuilder.append(this.prefix == null ? "" : this.prefix);
                stringBuilder.append(expression);
                return stringBuilder.toString();
            }
            // With no values and no forcing, the joiners are dropped. For example, prefix "#" and
            // expression "e" give "#e", and a null prefix gives just "e".
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(this.prefix == null ? "" : this.prefix);
            stringBuilder2.append(expression);
            return stringBuilder2.toString();
        }
    }

    ExpressionFactory(ActionInputHelper helper, List suggestions, MatchValuesProvider matchValuesProvider) {
        this.helper = helper;
        this.suggestions = suggestions;
        this.matchValuesProvider = matchValuesProvider;
        super(8);
    }

    /**
     * Only the two joiners are checked for null. A null prefix or transform is treated as absent
     * when the builder runs.
     */
    public final kotlin.jvm.functions.Function0<String> createExpressionBuilder(int title, int hint, boolean isLocation, String prefix, String charStartJoiner, String charEndJoiner, boolean forceAlwaysMatch, kotlin.jvm.functions.Function1<? super String, String> transformExpression) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(charStartJoiner, "charStartJoiner");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(charEndJoiner, "charEndJoiner");
        return new ExpressionBuilder(title, hint, isLocation, prefix, charStartJoiner, charEndJoiner, forceAlwaysMatch, transformExpression);
    }

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.jvm.functions.Function0<? extends String> invoke(Integer title, Integer hint, Boolean isLocation, String prefix, String start, String end, Boolean forceAlwaysMatch, kotlin.jvm.functions.Function1<? super String, ? extends String> transformExpression) {
        // Unboxing means a null title, hint, isLocation or forceAlwaysMatch throws
        // NullPointerException.
        return createExpressionBuilder(title, hint, isLocation, prefix, start, end, forceAlwaysMatch, (kotlin.jvm.functions.Function1<? super String, String>) transformExpression);
    }

    // Bits 8 and 128 of the mask make the prefix and the transform default to null.
    public static kotlin.jvm.functions.Function0 createExpressionBuilder$default(ExpressionFactory expressionFactory, int title, int hint, boolean isLocation, String prefix, String charStartJoiner, String charEndJoiner, boolean forceAlwaysMatch, kotlin.jvm.functions.Function1 transformExpression, int mask, Object obj) {
        return expressionFactory.createExpressionBuilder(title, hint, isLocation, (mask & 8) != 0 ? null : prefix, charStartJoiner, charEndJoiner, forceAlwaysMatch, (mask & 128) != 0 ? null : transformExpression);
    }
}
