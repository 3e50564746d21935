package com.example.aiinformation.fragments.others;

import androidx.fragment.app.Fragment;

/**
 * One page of SubjectTablayoutAdapter. The adapter gives it its subject tag under "tag", but nothing
 * creates the adapter, so the page has nothing to show.
 */
public class SubjectFragment extends Fragment {
}
