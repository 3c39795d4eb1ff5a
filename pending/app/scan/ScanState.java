/*
 * Holds a scan service, its view model and a primary and fallback scan version. It only stores the
 * four references passed to its constructor, in final fields.
 */
package app.scan;

import app.service.ScanService;

import app.version.ScanVersion;

import app.viewmodel.ScanViewModel;

public final class ScanState {
    public final ScanService service;
    public final ScanViewModel viewModel;
    public final ScanVersion primaryVersion;
    public final ScanVersion fallbackVersion;

    public ScanState(ScanService service, ScanViewModel viewModel, ScanVersion primaryVersion, ScanVersion fallbackVersion) {
        this.service = service;
        this.viewModel = viewModel;
        this.primaryVersion = primaryVersion;
        this.fallbackVersion = fallbackVersion;
    }


}
