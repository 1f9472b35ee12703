// Stand-in for the IM SDK's friend search result; the app only names the type (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.handler.result;

public class SearchFriendResult {
}
