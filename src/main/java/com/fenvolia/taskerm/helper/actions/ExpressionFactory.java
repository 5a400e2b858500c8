package com.fenvolia.taskerm.helper.actions;

import com.fenvolia.taskerm.dialog.DialogHelpers;

import java.util.List;

final class ExpressionFactory extends kotlin.jvm.internal.Lambda<kotlin.jvm.functions.Function0<? extends String>> implements kotlin.jvm.functions.Function8<Integer, Integer, Boolean, String, String, String, Boolean, kotlin.jvm.functions.Function1<? super String, ? extends String>, kotlin.jvm.functions.Function0<? extends String>> {
    final ActionInputHelper $receiver;
    final MatchValuesProvider $getMatchValues;
    final List $this_expressionBuilder;

    /**
     * Deferred builder: no dialog is shown until invoke. invoke then asks for the expression first
     * and for the match values second.
     */
    final class ExpressionBuilder extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        final String $charEndJoiner;
        final String $charStartJoiner;
        final boolean $forceAlwaysMatch;
        final int $hint;
        final boolean $isLocation;
        final String $prefix;
        final int $title;
        final kotlin.jvm.functions.Function1 $transformExpression;

        ExpressionBuilder(int i, int i2, boolean z, String str, String str2, String str3, boolean z2, kotlin.jvm.functions.Function1 transformExpression) {
            this.$title = i;
            this.$hint = i2;
            this.$isLocation = z;
            this.$prefix = str;
            this.$charStartJoiner = str2;
            this.$charEndJoiner = str3;
            this.$forceAlwaysMatch = z2;
            this.$transformExpression = transformExpression;
            super(0);
        }

        @Override
        public final String invoke() {
            // Only location expressions pass an explicit input type. All others leave it null.
            Integer inputType = this.$isLocation ? Integer.valueOf(3) : null;
            String expression = (String) DialogHelpers.showInputDialog(ExpressionFactory.this.$receiver.getEdit(), this.$title, Integer.valueOf(this.$hint), null, Integer.valueOf(4), inputType, ExpressionFactory.this.$this_expressionBuilder).blockingGet();
            // This is asked after the expression dialog, so the two prompts always appear in this
            // order.
            String str = ExpressionFactory.this.$getMatchValues.getMatchValues();
            kotlin.jvm.functions.Function1 transform = this.$transformExpression;
            // The transform applies only to the expression. The match values, joiners and prefix
            // are never transformed.
            if (transform != null) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) expression, "expression");
                expression = (String) transform.invoke(expression);
            }
            // Joiners wrap the match values only when values were given or forceAlwaysMatch is
            // set. For example, start "$", end "?", values "a", prefix "p" and expression "x" give
            // "$a?px".
            if (this.$forceAlwaysMatch || str.length() != 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(this.$charStartJoiner);
                stringBuilder.append(str);
                stringBuilder.append(this.$charEndJoiner);
                String str2 = this.$prefix;
                if (str2 == null) {
                    str2 = "";
                }
                stringBuilder.append(str2);
                stringBuilder.append(expression);
                return stringBuilder.toString();
            }
            // With no values and no forcing, the result is the prefix plus the expression, e.g.
            // "px". A null prefix adds nothing.
            StringBuilder stringBuilder2 = new StringBuilder();
            String str3 = this.$prefix;
            if (str3 == null) {
                str3 = "";
            }
            stringBuilder2.append(str3);
            stringBuilder2.append(expression);
            return stringBuilder2.toString();
        }
    }

    ExpressionFactory(ActionInputHelper actionInputHelper, List list, MatchValuesProvider matchValuesProvider) {
        this.$receiver = actionInputHelper;
        this.$this_expressionBuilder = list;
        this.$getMatchValues = matchValuesProvider;
        super(8);
    }

    /**
     * Prefix and transform may be null, and invoke handles both cases.
     */
    public final kotlin.jvm.functions.Function0<String> createExpressionBuilder(int i, int i2, boolean z, String str, String charStartJoiner, String charEndJoiner, boolean z2, kotlin.jvm.functions.Function1<? super String, String> transformExpression) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(charStartJoiner, "charStartJoiner");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(charEndJoiner, "charEndJoiner");
        return new ExpressionBuilder(i, i2, z, str, charStartJoiner, charEndJoiner, z2, transformExpression);
    }

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.jvm.functions.Function0<? extends String> invoke(Integer i, Integer i2, Boolean z, String prefix, String start, String end, Boolean z2, kotlin.jvm.functions.Function1<? super String, ? extends String> transformExpression) {
        return createExpressionBuilder(i, i2, z, prefix, start, end, z2, (kotlin.jvm.functions.Function1<? super String, String>) transformExpression);
    }

    // Bits 8 and 128 of the mask make the prefix and the transform default to null.
    public static kotlin.jvm.functions.Function0 createExpressionBuilder$default(ExpressionFactory expressionFactory, int i, int i2, boolean z, String str, String charStartJoiner, String charEndJoiner, boolean z2, kotlin.jvm.functions.Function1 transformExpression, int i3, Object obj) {
        return expressionFactory.createExpressionBuilder(i, i2, z, (i3 & 8) != 0 ? null : str, charStartJoiner, charEndJoiner, z2, (i3 & 128) != 0 ? null : transformExpression);
    }
}
