/*
 * Wraps an A/B test container for display and tracks which option the user has picked. The
 * constructor seeds both the previous and the current selection from the tests' overridden
 * options. setSelectedABTestData replaces only the current selection, and getChangedABTestData
 * returns it only when it differs from the seeded one.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.eng.common.model.UserIdType;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class ABTestContainerViewData implements VO {
    private final ABTestContainerDataVO abTestContainerDataVO;
    private SelectedABTestData previousSelectedData;
    private SelectedABTestData userSelectedABTestData;

    public ABTestContainerViewData(ABTestContainerDataVO abTestContainerDataVO) {
        this.abTestContainerDataVO = abTestContainerDataVO;

        // When several tests carry an overridden option, each one overwrites the last, so the
        // final such test in list order becomes the starting selection; if none has one, both
        // selections stay null.
        List<ABTestItemDataVO> tests = getTests();
        for (ABTestItemDataVO test : tests) {
            if (test.getOverriddenOption() != null) {
                previousSelectedData = new SelectedABTestData(test.getKey(), test.getOverriddenOption(), test.getUserIdType());
                // Both fields point to one object, so getChangedABTestData returns null until
                // setSelectedABTestData stores a new selection.
                userSelectedABTestData = previousSelectedData;
            }
        }
    }

    public ABTestContainerViewData(ABTestItemDataVO vo) {
        this(new ABTestContainerDataVO(vo));
    }

    public SelectedABTestData getChangedABTestData() {
        if (userSelectedABTestData == null) {
            return null;
        }

        // Equality ignores userIdType, so picking the same key and value under another id type
        // does not count as a change.
        if (userSelectedABTestData.equals(previousSelectedData)) {
            return null;
        }

        return userSelectedABTestData;
    }

    public String getId() {
        return abTestContainerDataVO.getId();
    }

    public String getName() {
        return abTestContainerDataVO.getName();
    }

    public SelectedABTestData getSelectedABTestData() {
        return userSelectedABTestData;
    }

    public List<ABTestItemDataVO> getTests() {
        return abTestContainerDataVO.getTests();
    }

    public void setSelectedABTestData(int key, @NonNull String value, @NonNull UserIdType userIdType) {
        userSelectedABTestData = new SelectedABTestData(key, value, userIdType);
    }

    public static class SelectedABTestData implements VO {
        private int selectedKey;
        private String selectedValue;
        @NonNull
        private final UserIdType userIdType;

        public SelectedABTestData(int selectedKey, @NonNull String selectedValue, @NonNull UserIdType userIdType) {
            this.selectedKey = selectedKey;
            this.selectedValue = selectedValue;
            this.userIdType = userIdType;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof SelectedABTestData) {
                SelectedABTestData other = (SelectedABTestData) obj;
                // Only the key and the value take part; userIdType is left out, as it is in
                // hashCode.
                return (this.selectedKey == other.selectedKey)
                        && (StringUtil.g(this.selectedValue, other.selectedValue));
            }

            return false;
        }

        public int getSelectedKey() {
            return selectedKey;
        }

        public String getSelectedValue() {
            return selectedValue;
        }

        @NonNull
        public UserIdType getUserIdType() {
            return userIdType;
        }

        @Override
        public int hashCode() {
            // When StringUtil.o holds for the value, only the shifted key is used; otherwise the
            // first character is ORed in, e.g. key 5 and value "B" give (5 << 8) | 66 = 1346.
            if (StringUtil.o(selectedValue)) {
                return selectedKey << 8;
            } else {
                return (selectedKey << 8) | selectedValue.charAt(0);
            }
        }
    }
}
