// Stand-in for the Juphoon Cloud SDK's JCAccountContact: only named in JCAccountCallback signatures; no contacts are kept.
package com.juphoon.cloud;

public class JCAccountContact {
}
