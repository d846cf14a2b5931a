package com.dorrelix.mine.function.normal_question;

/**
 * The screen's earlier category adapter: NormalQesActivity still declares a field of this type
 * but never creates it (QClassifyH2Adapter took its place), so it has no members.
 */
public class QClassifyHAdapter {
}
