package com.alvotia.internal;

public final class McEqualityComparator implements Matcher2 {
    @Override
    public final boolean matches(Object first, Object second) {
        boolean accountListEqual;
        ListPair firstEntry = (ListPair)first;
        ListPair secondEntry = (ListPair)second;
        if (firstEntry == null) {
            accountListEqual = (secondEntry == null);
        }
        else {
            accountListEqual = ListUtils.sameElements(firstEntry.items,
                    (secondEntry == null) ? null : secondEntry.items);
            if (accountListEqual) {
                accountListEqual = ListUtils.sameElements(firstEntry.extras,
                        (secondEntry == null) ? null : secondEntry.extras);

            }
        }
        return !accountListEqual;
    }

}
