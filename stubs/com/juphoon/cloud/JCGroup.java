// Stand-in for the Juphoon Cloud SDK's JCGroup: only the type of a field the app never fills.
package com.juphoon.cloud;

public class JCGroup {
}
