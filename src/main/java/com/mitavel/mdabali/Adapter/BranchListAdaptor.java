package com.mitavel.mdabali.Adapter;

/** The branch list's adapter field type; BranchlistActivity lists its branches through CBSBranchesAdapter2. */
public class BranchListAdaptor {
}
