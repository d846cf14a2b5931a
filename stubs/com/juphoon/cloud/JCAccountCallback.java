// Stand-in for the Juphoon Cloud SDK's JCAccountCallback: the answers JCAccount gives.
package com.juphoon.cloud;

import java.util.List;
import java.util.Map;

public interface JCAccountCallback {

    void onQueryUserIdResult(int operationId, boolean success, Map<String, String> map);

    void onQueryServerUidResult(int operationId, boolean success, Map<String, String> map);

    void onQueryUserStatusResult(int operationId, boolean success, List<JCAccountItem> list);

    void onContactsChange(List<JCAccountContact> list);

    void onRefreshContacts(int operationId, boolean success, List<JCAccountContact> list, long version, boolean hasMore);

    void onDealContact(int operationId, boolean success, int needConfirm);

    void onSetContactDnd(int operationId, boolean success, int needConfirm);
}
