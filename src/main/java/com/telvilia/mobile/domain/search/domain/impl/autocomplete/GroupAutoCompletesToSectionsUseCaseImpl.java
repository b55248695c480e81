/*
 * Converts the (type, items) groups from autocomplete grouping into display sections, one per
 * non-empty group, in the same order. Each group type is mapped to a numeric item type. Keyword,
 * e-gift and attribute-style groups have their items rebuilt with the typed text, and those
 * sections also get the section key. A section is kept only if it ends up with a positive item
 * type and at least one item. The class holds no state of its own.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GroupAutoCompletesToSectionsUseCase;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class GroupAutoCompletesToSectionsUseCaseImpl implements GroupAutoCompletesToSectionsUseCase {

    /**
     * Only the exact string "RECENT_KEYWORD_V2" selects item type 21; null or any other value,
     * including different letter case, falls back to 9.
     */
    private static int resolveRecentKeywordType(String recentKeywordType) {
        if (recentKeywordType == null) {
            return 9;
        }

        switch (recentKeywordType) {
            case "RECENT_KEYWORD_V2":
                return 21;
            default:
                return 9;
        }
    }

    @NotNull
    private static List<AutoCompleteVO> applyAttributeStyle(@NotNull List<AutoCompleteVO> originalList, @NotNull String userTypingKeyword, boolean isAutoCompleteAttributeEnabled) {
        final ArrayList<AutoCompleteVO> resultList = new ArrayList<>();
        for (AutoCompleteVO autoCompleteVO : originalList) {
            if (autoCompleteVO instanceof AutoCompleteAttributeKeywordVO) {
                resultList.add(((AutoCompleteAttributeKeywordVO) autoCompleteVO).copyWith(userTypingKeyword, isAutoCompleteAttributeEnabled));
            } else {
                resultList.add(autoCompleteVO);
            }
        }
        return resultList;
    }

    @Override
    @NonNull
    public List<SearchHomeSection> invoke(@NonNull String sectionKey,
                                          @NonNull String userTypingKeyword,
                                          @NonNull List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> autoCompleteGroups,
                                          @Nullable String recentKeywordType,
                                          boolean isAutoCompleteAttributeEnabled) {
        final List<SearchHomeSection> finalResult = new ArrayList<>();

        for (Pair<AutoComplete.Type, List<AutoCompleteVO>> autoCompleteGroup : autoCompleteGroups) {
            final AutoComplete.Type type = autoCompleteGroup.getFirst();
            final List<AutoCompleteVO> originalItems = autoCompleteGroup.getSecond();

            // Whatever CollectionUtil.isEmpty reports as empty is skipped before the switch, so
            // such a group never produces a section.
            if (CollectionUtil.isEmpty(originalItems)) {
                continue;
            }

            // Default section wrapping the original items; branches that need changed items
            // replace it, and the rest only set an item type on it.
            SearchHomeSection sectionBundleItem = new SearchHomeSection<>(originalItems);

            // The switch needs a non-null type; a group whose first element is null makes it throw
            // NullPointerException.
            switch (type) {
                case KEYWORD:
                case TRAVEL:
                    final ArrayList<AutoCompleteVO> newList = new ArrayList<>();
                    String typingKeyword = userTypingKeyword;
                    // Items that are not AutoCompleteKeywordVO pass through unchanged, so a mixed
                    // list keeps its order and its length.
                    for (AutoCompleteVO autoCompleteVO : originalItems) {
                        if (autoCompleteVO instanceof AutoCompleteKeywordVO) {
                            final AutoCompleteKeywordVO originalItem = (AutoCompleteKeywordVO) autoCompleteVO;
                            newList.add(
                                    new AutoCompleteKeywordVO.Builder()
                                            .copyFrom(originalItem)
                                            .typingKeyword(typingKeyword)
                                            .autoCompleteAttributeEnabled(isAutoCompleteAttributeEnabled)
                                            .build());
                        } else {
                            newList.add(autoCompleteVO);
                        }
                    }
                    sectionBundleItem = new SearchHomeSection<>(newList);
                    sectionBundleItem.setItemType(8);
                    sectionBundleItem.setSectionKey(sectionKey);
                    break;

                case BRAND_SHOP_WITH_BUTTON:
                    sectionBundleItem.setItemType(11);
                    break;

                case BRAND_SHOP_HORIZONTAL:
                    sectionBundleItem.setItemType(12);
                    break;

                case BRAND_SHOP_VERTICAL:
                    sectionBundleItem.setItemType(13);
                    break;

                case SECTION_HEADER:
                    sectionBundleItem.setItemType(14);
                    break;

                // The item type comes from the recentKeywordType argument through
                // resolveRecentKeywordType, and no section key is set here.
                case RECENT_KEYWORD:
                    sectionBundleItem.setItemType(resolveRecentKeywordType(recentKeywordType));
                    break;

                case AUTOCOMPLETE_RECENT_KEYWORD_MENU:
                    sectionBundleItem.setItemType(26);
                    break;

                case PICK_UP_WHERE_YOU_LEFT:
                    sectionBundleItem.setItemType(27);
                    break;

                // Attribute, ghost-log and large-font attribute groups all share code 20 and the
                // same attribute restyling.
                case AUTO_COMPLETE_ATTRIBUTE:
                case GHOST_LOG:
                case AUTO_COMPLETE_ATTRIBUTE_LARGE_FONT:
                    sectionBundleItem = new SearchHomeSection<>(applyAttributeStyle(originalItems, userTypingKeyword, isAutoCompleteAttributeEnabled));
                    sectionBundleItem.setItemType(20);
                    sectionBundleItem.setSectionKey(sectionKey);
                    break;

                // Server-driven recent keywords get the same restyling but use code 22.
                case RECENT_KEYWORD_SERVER_DRIVEN:
                    sectionBundleItem = new SearchHomeSection<>(applyAttributeStyle(originalItems, userTypingKeyword, isAutoCompleteAttributeEnabled));
                    sectionBundleItem.setItemType(22);
                    sectionBundleItem.setSectionKey(sectionKey);
                    break;

                // Rebuilt from the same list as the default section, so the result differs from
                // the initial section only in its item type.
                case MODULAR_AUTO_COMPLETE:
                    sectionBundleItem = new SearchHomeSection<>(originalItems);
                    sectionBundleItem.setItemType(28);
                    break;

                case EGIFT_LINK:
                    final ArrayList<AutoCompleteVO> eGiftNewList = new ArrayList<>();
                    String eGiftTypingKeyword = userTypingKeyword;
                    for (AutoCompleteVO autoCompleteVO : originalItems) {
                        if (autoCompleteVO instanceof AutoCompleteKeywordVO) {
                            final AutoCompleteKeywordVO originalItem = (AutoCompleteKeywordVO) autoCompleteVO;
                            eGiftNewList.add(
                                    new AutoCompleteKeywordVO.Builder()
                                            .copyFrom(originalItem)
                                            .typingKeyword(eGiftTypingKeyword)
                                            .index((long) originalItems.indexOf(autoCompleteVO))
                                            .build());
                        } else {
                            eGiftNewList.add(autoCompleteVO);
                        }
                    }
                    sectionBundleItem = new SearchHomeSection<>(eGiftNewList);
                    sectionBundleItem.setItemType(16);
                    sectionBundleItem.setSectionKey(sectionKey);
                    break;

                case NO_RECENT_KEYWORDS:
                    sectionBundleItem = new SearchHomeSection<>(originalItems);
                    sectionBundleItem.setItemType(29);
                    break;

                case RECENT_KEYWORD_COLLAPSE_HANDLE:
                    sectionBundleItem = new SearchHomeSection<>(originalItems);
                    sectionBundleItem.setItemType(30);
                    break;

                // Types that are not listed keep the item type the section was created with and
                // get no section key.
                default:
                    break;
            }

            // This removes both unmapped types and groups whose rebuilt list is empty; the item
            // count comes from the section, not from the original group.
            if (sectionBundleItem.getItemType() > 0 && sectionBundleItem.getItemCount() > 0) {
                finalResult.add(sectionBundleItem);
            }
        }
        return finalResult;
    }
}
