// Stand-in for Piano Composer's ShowTemplateDialogFragment (not served): the dialog a template shows
// in; the stand-in shows no template, so none is ever added.
package io.piano.android.composer.showtemplate;

import androidx.fragment.app.DialogFragment;

public class ShowTemplateDialogFragment extends DialogFragment {
}
