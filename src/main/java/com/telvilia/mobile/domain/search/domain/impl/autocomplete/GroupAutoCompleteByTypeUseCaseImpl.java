/*
 * Turns a flat autocomplete response into an ordered list of (type, items) groups, splicing in up
 * to two matching recent keywords and trimming duplicates. invoke first loads the recent keywords,
 * and this also refills the caller's recentKeywordSet with their trimmed lower-case text; the
 * duplicate check then uses that shared set. Consecutive items of the same type share one group,
 * TRAVEL counts as KEYWORD, and ghost-log items join whatever group is open. As a side effect, the
 * keyword texts that are shown are finally written to the autocomplete repository.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GroupAutoCompleteByTypeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RemoveDuplicateAutoCompleteUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfRecentKeywordListEnabledUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetMatchedTopRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

public class GroupAutoCompleteByTypeUseCaseImpl implements GroupAutoCompleteByTypeUseCase {
    @NonNull
    private final AutoCompleteRepository autoCompleteRepository;
    @NonNull
    private final CheckIfRecentKeywordListEnabledUseCase checkRecentKeywordListEnabledUseCase;
    @NonNull
    private final GetMatchedTopRecentKeywordsUseCase getMatchedTopRecentKeywordsUseCase;
    @NonNull
    private final RemoveDuplicateAutoCompleteUseCase removeDuplicateAutoCompleteUseCase;

    public GroupAutoCompleteByTypeUseCaseImpl(@NonNull AutoCompleteRepository autoCompleteRepository,
                                              @NonNull CheckIfRecentKeywordListEnabledUseCase checkRecentKeywordListEnabledUseCase,
                                              @NonNull GetMatchedTopRecentKeywordsUseCase getMatchedTopRecentKeywordsUseCase,
                                              @NonNull RemoveDuplicateAutoCompleteUseCase removeDuplicateAutoCompleteUseCase) {
        this.autoCompleteRepository = autoCompleteRepository;
        this.checkRecentKeywordListEnabledUseCase = checkRecentKeywordListEnabledUseCase;
        this.getMatchedTopRecentKeywordsUseCase = getMatchedTopRecentKeywordsUseCase;
        this.removeDuplicateAutoCompleteUseCase = removeDuplicateAutoCompleteUseCase;
    }

    @NonNull
    private List<RecentKeywordWithCategoryVO> loadRecentKeywords(@NonNull List<AutoCompleteVO> autoCompleteVOs, @NonNull String typingKeyword, HashSet<String> recentKeywordSet) {
        List<RecentKeywordWithCategoryVO> recentKeywords;
        if (checkRecentKeywordListEnabledUseCase.invoke()) {
            recentKeywords = getMatchedTopRecentKeywordsUseCase.invoke(typingKeyword, 2);
            recentKeywordSet.clear();
            for (RecentKeywordWithCategoryVO keyword : recentKeywords) {
                if (keyword.getKeyword() != null) {
                    recentKeywordSet.add(keyword.getKeyword().trim().toLowerCase());
                }
            }
        } else {
            recentKeywords = new ArrayList<>();
        }
        return recentKeywords;
    }

    /**
     * Returns true as soon as one AutoCompleteKeywordVO name is in the set, and ignores other item
     * kinds. Names are compared as they are, so only names that are already trimmed and lower-case
     * can match. An empty list or an empty set returns false at once.
     */
    private boolean containsDuplicateKeyword(List<AutoCompleteVO> autoCompleteKeywords, HashSet<String> recentKeywordSet) {
        if (!autoCompleteKeywords.isEmpty() && !recentKeywordSet.isEmpty()) {
            for (AutoCompleteVO autoCompleteVO : autoCompleteKeywords) {
                if (autoCompleteVO instanceof AutoCompleteKeywordVO)
                    if (recentKeywordSet.contains(((AutoCompleteKeywordVO) autoCompleteVO).getName()))
                        return true;
            }
        }
        return false;
    }

    /**
     * Builds one numbered list of recent keywords from groups whose type is a recent-keyword type,
     * and one list of keyword names from every other typed group. Numbering continues across
     * groups: two keyword groups holding "a" and then "b", "c" give "{1: a, 2: b, 3: c}". Groups
     * with a null type or a null list are skipped, and each setter is called only if its list is
     * not empty.
     */
    private void reportShownLiterals(List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> autoCompletes) {
        final var recentKeywords = new ArrayList<String>();
        final var autoCompleteKeywords = new ArrayList<String>();
        int i;
        for (Pair<AutoComplete.Type, List<AutoCompleteVO>> typeListPair : autoCompletes) {
            if (typeListPair.getFirst() != null && typeListPair.getFirst().isRecentKeywordType() && typeListPair.getSecond() != null) {
                i = 0;
                while (i < typeListPair.getSecond().size()) {
                    if (typeListPair.getSecond().get(i) instanceof RecentKeywordWithCategoryVO) {
                        final RecentKeywordWithCategoryVO recentKeyword = (RecentKeywordWithCategoryVO) typeListPair.getSecond().get(i);
                        recentKeywords.add(recentKeywords.size() + 1 + ": " + recentKeyword.getKeyword());
                    }
                    i++;
                }
            } else if (typeListPair.getFirst() != null && typeListPair.getSecond() != null) {
                i = 0;
                while (i < typeListPair.getSecond().size()) {
                    if (typeListPair.getSecond().get(i) instanceof AutoCompleteKeywordVO) {
                        AutoCompleteKeywordVO autoCompleteKeyword = (AutoCompleteKeywordVO) typeListPair.getSecond().get(i);
                        autoCompleteKeywords.add(autoCompleteKeywords.size() + 1 + ": " + autoCompleteKeyword.getName());
                    }
                    i++;
                }
            }
        }

        if (!recentKeywords.isEmpty()) {
            autoCompleteRepository.setRecentKeywordsLiteralsShown("{" + String.join(", ", recentKeywords) + "}");
        }

        if (!autoCompleteKeywords.isEmpty()) {
            autoCompleteRepository.setAutoCompleteKeywordLiteralsShown("{" + String.join(", ", autoCompleteKeywords) + "}");
        }
    }

    @Override
    public List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> invoke(List<AutoCompleteVO> autoCompletes,
                                                                      String keyword,
                                                                      HashSet<String> recentKeywordSet) {
        final List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> result = new ArrayList<>();

        /** 최근 검색어 기능이 켜져 있으면 입력어와 일치하는 최대 2개의 최근 검색어를 가져온다 */
        final List<RecentKeywordWithCategoryVO> recentKeywords = loadRecentKeywords(autoCompletes, keyword, recentKeywordSet);

        //Travel 자동완성은 KEYWORD 와 같은 그룹으로 묶는다.
        AutoComplete.Type lastKnownType = AutoComplete.Type.UNKNOWN;
        List<AutoCompleteVO> currentGroupList = null;
        // Grouping trace for the types [GHOST_LOG, KEYWORD, TRAVEL, BRAND_SHOP_VERTICAL,
        // GHOST_LOG, KEYWORD] gives the groups GHOST_LOG[g], KEYWORD[k, t], BRAND_SHOP_VERTICAL[b,
        // g] and KEYWORD[k]. A later ghost log never changes lastKnownType, so the item after it
        // is compared with the type before it.
        for (AutoCompleteVO vo : autoCompletes) {
            // A null type is treated as UNKNOWN. Because lastKnownType also starts as UNKNOWN,
            // leading UNKNOWN items open no group and are dropped by the null check below.
            AutoComplete.Type autoCompleteType = vo.getType() == null ? AutoComplete.Type.UNKNOWN : vo.getType();
            if (autoCompleteType == AutoComplete.Type.TRAVEL) {
                autoCompleteType = AutoComplete.Type.KEYWORD;
            }

            // ghost log 는 아직 그룹이 없을 때만 새 그룹을 만들고, 그 외에는 현재 그룹에 포함되어 새 그룹을 만들지 않는다.
            if (autoCompleteType == AutoComplete.Type.GHOST_LOG) {
                if (currentGroupList == null) {
                    currentGroupList = new ArrayList<>();
                    result.add(new Pair<>(autoCompleteType, currentGroupList));
                    lastKnownType = autoCompleteType;
                }
            } else if (lastKnownType != autoCompleteType || autoCompleteType == AutoComplete.Type.GHOST_LOG) {
                currentGroupList = new ArrayList<>();
                result.add(new Pair<>(autoCompleteType, currentGroupList));
            }

            // 현재 아이템을 그룹 리스트에 추가한다. 그룹 리스트가 생성되지 않았다면 무시한다.
            if (currentGroupList != null) {
                // This checks the raw type, not the mapped one. The RECENT_KEYWORD item is only a
                // placeholder and is replaced by the zero to two loaded recent keywords, so with
                // the feature off its group stays empty.
                if (vo.getType() == AutoComplete.Type.RECENT_KEYWORD) {
                    currentGroupList.addAll(recentKeywords); // RECENT_KEYWORD 항목 자체 대신 불러온 최근 검색어를 추가한다.
                } else {
                    currentGroupList.add(vo);
                }
            }

            if (autoCompleteType != AutoComplete.Type.GHOST_LOG) {
                lastKnownType = autoCompleteType;
            }
        }

        // 각 그룹의 중복 키워드를 제거한다
        for (int i = 0; i < result.size(); i++) {
            final Pair<AutoComplete.Type, List<AutoCompleteVO>> item = result.get(i);
            if (item != null) {
                // A group goes to the removal use case only when the shared set shows an overlap,
                // and its entry is then swapped by index for the list that use case returns.
                if (containsDuplicateKeyword(item.getSecond(), recentKeywordSet)) {
                    final List<AutoCompleteVO> autoCompleteWithoutDuplicate = removeDuplicateAutoCompleteUseCase.invoke(item.getSecond(), recentKeywords);
                    result.set(i, new Pair<>(item.getFirst(), autoCompleteWithoutDuplicate));
                }
            }
        }

        // 표시된 리터럴 정보를 저장한다.
        reportShownLiterals(result);
        return result;
    }
}
