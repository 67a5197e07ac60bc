/*
 * Runs the login screen: applies the app locale before inflating the layout, wires language and
 * server menus, and observes AccountViewModel LiveData for roles, login result, latest version and
 * update download. If a stored session exists it routes straight to MainActivity (role "40") or
 * MainWarehouseActivity (role "60"). Otherwise it prefills the last user and checks for a newer
 * package. A login click validates the fields, shows a waiting dialog and calls vm.login; the
 * status observer then routes by role, and a main screen that returns RESULT_OK closes this one.
 * progressDialog and the login button's enabled state are shared by all handlers and reset through
 * cancelProgressDialog.
 */
package com.zenrelia.fdm.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenrelia.common.DateHelper;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.FileHelper;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.Logger;
import com.zenrelia.common.Status;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.databinding.ActivityLoginBinding;
import com.zenrelia.fdm.model.bean.DictCode;
import com.zenrelia.fdm.model.data.Language;
import com.zenrelia.fdm.model.data.User;
import com.zenrelia.fdm.repository.ConfigRepository;
import com.zenrelia.fdm.repository.UserRepository;
import com.zenrelia.fdm.service.CloudClient;
import com.zenrelia.fdm.ui.common.AppVersionUtils;
import com.zenrelia.fdm.ui.common.BaseActivity;
import com.zenrelia.fdm.ui.common.CommunicationType;
import com.zenrelia.fdm.ui.common.ConfirmDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.Selection;
import com.zenrelia.fdm.ui.common.SelectionDialog;
import com.zenrelia.fdm.ui.common.UIHelper;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.vm.AccountViewModel;
import com.zenrelia.fdm.vm.FdmApplication;
import com.zenrelia.fdm.vm.bound.BoundViewModel;
import com.zenrelia.fdm.vm.meter.InformationUpdateViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class LoginActivity extends BaseActivity {

	private FdmApplication application = FdmApplication.getInstance();
	private AccountViewModel vm;
	private InformationUpdateViewModel ivm;
	private BoundViewModel bvm;
	private ActivityLoginBinding binding;
	private WaitingDialog progressDialog;
	/**
	 * Set from the version response and reused by installAPK to build the file name, so installAPK
	 * depends on the version check having run first.
	 */
	private String appVersion;
	private static final String PRODUCT = "FDM-APP";
	/**
	 * Filled by the role observer and handed to SelectionDialog; it is cleared and refilled on
	 * every update, so it holds only the latest list.
	 */
	private List<DictCode> roleList = new ArrayList<>();
	/**
	 * Holds the "is_show_upgrade_info" flag, which is set true on each onCreate and set false when
	 * the user declines an update.
	 */
	private SharedPreferences sp = FdmApplication.getInstance().getSharedPreferences("updatePrompted",MODE_PRIVATE);
	/**
	 * Holds "last_logged_in_role" and the "refresh_warehouse_home" flag that is set before the
	 * warehouse screen opens.
	 */
	SharedPreferences fdmSp = FdmApplication.getInstance().getSharedPreferences("fdm",MODE_PRIVATE);

	/**
	 * Registered in a field initializer because AndroidX requires registration before the activity
	 * starts; the callback ignores the result, and the download observer checks install permission
	 * again before installing.
	 */
	private ActivityResultLauncher<Intent> installPermissionLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), result -> {
			});

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			// Sends the user to the system setting that lets this app install packages; the rest
			// of onCreate continues without waiting.
			if (!getPackageManager().canRequestPackageInstalls()) {
				Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
				intent.setData(Uri.fromParts("package", getPackageName(), null));
				installPermissionLauncher.launch(intent);
			}

			// The locale is applied before super.onCreate and inflation so that the layout's
			// strings resolve in the chosen language.
			Configuration newConfig = getResources().getConfiguration();
			newConfig.setLocale(application.getLocale());

			DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
			getResources().updateConfiguration(newConfig, displayMetrics);

			super.onCreate(savedInstanceState);
			binding = ActivityLoginBinding.inflate(getLayoutInflater());
			setContentView(binding.getRoot());
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("is_show_upgrade_info",true);
            editor.commit();

			vm = new ViewModelProvider(this).get(AccountViewModel.class);

			binding.tvLanguage.setText(application.getLanguage().getName());
			final PopupMenu pmLanguage = new PopupMenu(this, binding.tvLanguage);
			binding.tvLanguage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pmLanguage.show();
				}
			});

			// Each language becomes one menu item; picking one saves it and recreates the
			// activity.
			for (Language language : vm.getLanguages()) {
				pmLanguage.getMenu().add(language.getName())
						.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
							@Override
							public boolean onMenuItemClick(MenuItem menuItem) {
								setLanguage(language);
								return true;
							}
						});
			}

			// Starts the role fetch; the observer below receives the result asynchronously.
			vm.getRole();
			vm.getRoleList().observe(this, new Observer<GenericResponse<List<DictCode>>>() {
				@Override
				public void onChanged(GenericResponse<List<DictCode>> responseList) {
					roleList.clear();
					roleList.addAll(responseList.data);
				}
			});


			// Points the shared client at the current server so requests from this screen go there
			// even if no host was set before.
			CloudClient.getInstance().init(ConfigRepository.getInstance().getCurrentServer().url);
			final PopupMenu pmMore = new PopupMenu(this, binding.btnMore);
			binding.btnMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					pmMore.show();
				}
			});

			MenuItem item = pmMore.getMenu().add(R.string.menu_select_server);
			// When SelectServerActivity returns RESULT_OK the server may have changed, so the
			// shared client is re-initialised with the new URL.
			var launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
					new ActivityResultCallback<ActivityResult>() {
						@Override
						public void onActivityResult(ActivityResult result) {
							if (result.getResultCode() == Activity.RESULT_OK) {
								CloudClient.getInstance()
										.init(ConfigRepository.getInstance().getCurrentServer().url);
							}
						}
					});

			item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem menuItem) {
					Intent intent = new Intent(LoginActivity.this, SelectServerActivity.class);
					launcher.launch(intent);
					return true;
				}
			});

			// Both main screens are launched through this launcher; only a RESULT_OK return closes
			// the dialog and finishes login, and any other result leaves the form visible.
			var loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
					result -> {
						if (result.getResultCode() == Activity.RESULT_OK) {
							cancelProgressDialog();
							finish();
						}
					});

			// Handles the login result: errors show a dialog, and success routes to a main screen
			// by the user's role string.
			vm.getLoginStatus().observe(this, new Observer<Status>() {
				@Override
				public void onChanged(Status status) {
					try {
						if (binding == null)
							return;
						if (status != null) {
							// Returns early so a failed login never reaches role routing; the
							// dialog's confirm handler hides the progress dialog, focuses the
							// account field and clears the stored status.
							if (status.errorCode != ErrorCode.Success) {
								MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(status),
										new MessageDialog.OnConfirmedListener() {
											@Override
											public void onConfirmed() {
												cancelProgressDialog();
												binding.etAccount.requestFocus();
												vm.clearLoginStatus();
											}
										});
								return;
							}

							binding.btnLogin.setEnabled(true);
							cancelProgressDialog();

							bvm = new ViewModelProvider(LoginActivity.this).get(BoundViewModel.class);
							Intent intent = null;
							User user = FdmApplication.getInstance().getCurrentUser();
							// The same editor is used both in the multi-role dialog callback and
							// in the single-role "60" branch.
							SharedPreferences.Editor editor = fdmSp.edit();

							// A user holding several roles chooses one before entering the app
							if(user != null && user.role.contains(",")){
								// For example, role "40,60" with code "40" selected sets user.role
								// to "40", stores "40" as the last role and opens MainActivity;
								// any other selected code is treated as "60".
								SelectionDialog dialog = new SelectionDialog(roleList);
								dialog.setSelectListener(new SelectionDialog.OnConfirmListener() {
									@Override
									public void onSelectionConfirm(Selection selectedItem) {

										if(((DictCode)selectedItem.tag).code.equals("40")){
											user.role = "40";
											Intent intent = new Intent(LoginActivity.this, MainActivity.class);
											editor.putString("last_logged_in_role", "40");
											editor.commit();
											Intent finalIntent = intent;
											loginLauncher.launch(finalIntent);
										}else {
											user.role = "60";
											Intent intent = new Intent(LoginActivity.this, MainWarehouseActivity.class);
											editor.putString("last_logged_in_role", "60");
											editor.commit();

											// The warehouse path sets the refresh flag and starts
											// downloadInbound on BoundViewModel, matching the
											// single-role "60" branch.
											editor.putBoolean("refresh_warehouse_home", true);
											editor.commit();
											bvm.downloadInbound();
											Intent finalIntent = intent;
											loginLauncher.launch(finalIntent);
										}
									}
								});
								dialog.show(getSupportFragmentManager(), null);
							}else if(user != null && user.role.equals("40")){
								intent = new Intent(LoginActivity.this, MainActivity.class);
								Intent finalIntent = intent;
								loginLauncher.launch(finalIntent);
							}else if (user != null && user.role.equals("60")) {
								editor.putBoolean("refresh_warehouse_home", true);
								editor.commit();
								intent = new Intent(LoginActivity.this, MainWarehouseActivity.class);
								Intent finalIntent = intent;
								loginLauncher.launch(finalIntent);
								bvm.downloadInbound();
							} else {
								MessageDialog.error(getSupportFragmentManager(), getString(R.string.role_not_supported),
										new MessageDialog.OnConfirmedListener() {
											@Override
											public void onConfirmed() {
												cancelProgressDialog();
											}
										});
							}

							// Runs after every successful login status, whichever branch was
							// taken, including before a multi-role user has made a choice.
							ivm = new ViewModelProvider(LoginActivity.this).get(InformationUpdateViewModel.class);
							ivm.autoUpdateInformation();
						}
					} catch (Exception e) {
						Logger.e(e.getMessage());
					}
				}
			});

			vm.getPackageNameStatus().observe(this, new Observer<GenericResponse<String>>() {
				@Override
				public void onChanged(GenericResponse<String> response) {
					try {
						if (binding == null)
							return;

						if (response != null) {
							// A failed version request is ignored silently; the user can still log
							// in.
							if (response.status.errorCode != ErrorCode.Success)
								return;

							// Dots are removed from the installed version, so "1.2.3" becomes 123;
							// a server value "V1.2.4" becomes 124, and 124 > 123 shows the prompt.
							// Non-numeric text throws and is caught below, so no prompt appears.
							int versionInt = Integer.parseInt(AppVersionUtils.getVersionName().replace(".", ""));
							appVersion = response.data;

							if (StringUtils.isNotEmpty(appVersion)
									&& Integer.parseInt(appVersion.replace("V", "").replace(".", "")) > versionInt) {
								ConfirmDialog.info(getSupportFragmentManager(), getString(R.string.new_version_found),
										new ConfirmDialog.OnConfirmedListener() {
											@Override
											public void onConfirmed() {
												if (progressDialog == null) {
													progressDialog = new WaitingDialog(CommunicationType.Cloud);
												}
												if (!progressDialog.isAdded())
													progressDialog.show(getSupportFragmentManager(), null);

												// Passes the version string from the server so the
												// downloaded file matches the name that installAPK
												// builds from appVersion.
												vm.downloadUpdatePackageStatus(getApplicationContext(), response.data);
											}
										},new ConfirmDialog.OnCanceledListener() {
                                            @Override
                                            public void onCanceled() {
                                                // Writes through the "updatePrompted" editor created
                                                // near the start of onCreate, which the anonymous
                                                // listener captures.
                                                editor.putBoolean("is_show_upgrade_info",false);
                                                editor.commit();
                                            }
                                        });
							}
						}
					} catch (Exception e) {
						Logger.e(e.getMessage());
					}
				}
			});

			// Closes the waiting dialog on every result, then shows the error, warns if the
			// install permission is still missing, or starts installation.
			vm.getDownloadUpdatePackageStatus().observe(this, new Observer<Status>() {
				@Override
				public void onChanged(Status status) {
					try {
						if (binding == null)
							return;
						if (status != null) {
							cancelProgressDialog();

							if (status.errorCode != ErrorCode.Success) {
								MessageDialog.error(getSupportFragmentManager(), UIHelper.getStatusMessage(status),
										null);
								return;
							}

							if (!getPackageManager().canRequestPackageInstalls()) {
								MessageDialog.warning(getSupportFragmentManager(),
										getString(R.string.unknown_source), null);
								return;
							}

							installAPK();
						}
					} catch (Exception e) {
						Logger.e(e.getMessage());
					}
				}
			});

			binding.btnLogin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Disabled first to block double submission; each validation failure
						// re-enables it, and after a request cancelProgressDialog re-enables it.
						binding.btnLogin.setEnabled(false);

						if (binding.etAccount.getText().toString().isEmpty()) {
							MessageDialog.warning(getSupportFragmentManager(), getString(R.string.enter_account),
									new MessageDialog.OnConfirmedListener() {
										@Override
										public void onConfirmed() {
											binding.etAccount.requestFocus();
										}
									});
							binding.btnLogin.setEnabled(true);
							return;
						}

						if (binding.etPassword.getText().toString().isEmpty()) {
							MessageDialog.warning(getSupportFragmentManager(), getString(R.string.enter_password),
									() -> binding.etPassword.requestFocus());
							binding.btnLogin.setEnabled(true);
							return;
						}

						doLogin(binding.etAccount.getText().toString(), binding.etPassword.getText().toString(),
								binding.cbRememberMe.isChecked());
					} catch (Exception e) {
						Logger.e(e.getMessage());
					}
				}
			});

			binding.etAccount.requestFocus();
			DateHelper.timeZoneString(TimeZone.getDefault(), application.getLocale());

			// A stored session skips the form entirely and routes by the saved user's role.
			boolean isLoggedIn = vm.localLogin();
			if (isLoggedIn) {
				Intent intent = new Intent();
				User user = FdmApplication.getInstance().getCurrentUser();
				SharedPreferences.Editor fdmEditor = fdmSp.edit();

				// A multi-role user is routed by the role saved at the last selection rather than
				// asked again.
				if (user != null && user.role.contains(",")) {
					String recentlyLoggedInRole = UserRepository.getInstance().getLastLoggedInRole();

					if ("40".equals(recentlyLoggedInRole)) {
						intent = new Intent(LoginActivity.this, MainActivity.class);
					}else if("60".equals(recentlyLoggedInRole)){
						fdmEditor.putBoolean("refresh_warehouse_home", true);
						fdmEditor.commit();
						intent = new Intent(LoginActivity.this, MainWarehouseActivity.class);
					}
					loginLauncher.launch(intent);
				}else {

					if(user != null && user.role.equals("40")){
						intent = new Intent(LoginActivity.this, MainActivity.class);
						loginLauncher.launch(intent);
					}else if (user != null && user.role.equals("60")) {
						fdmEditor.putBoolean("refresh_warehouse_home", true);
						fdmEditor.commit();
						intent = new Intent(LoginActivity.this, MainWarehouseActivity.class);
						loginLauncher.launch(intent);
					} else {
						MessageDialog.error(getSupportFragmentManager(), getString(R.string.role_not_supported),
								new MessageDialog.OnConfirmedListener() {
									@Override
									public void onConfirmed() {
										cancelProgressDialog();
									}
								});
					}
				}

			} else {
				// Without a session, the last logged-in user's account and password are filled in
				// with remember-me ticked, then the view model is asked to remove that record.
				User user = vm.getLastLoggedInUser();
				if (user != null) {
					binding.etAccount.setText(user.userNo);
					binding.etPassword.setText(user.password);
					binding.cbRememberMe.setChecked(true);
					vm.removeLastLoggedInUser();
				}
				// The update check runs only on this path, so auto-login never shows the version
				// prompt.
				vm.getLatestPackageName(getApplicationContext());
			}
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * recreate reruns onCreate, which applies the newly saved locale before inflation.
	 */
	private void setLanguage(Language language) {
		vm.updateLanguage(language);
		recreate();
	}

	/**
	 * The dialog is reused if it exists, and the isAdded check stops a second show of the same
	 * fragment. The result arrives later through the login status observer.
	 */
	private void doLogin(String account, String password, boolean isRemember) {
		try {
			if (progressDialog == null) {
				progressDialog = new WaitingDialog(CommunicationType.Cloud);
			}
			if (!progressDialog.isAdded())
				progressDialog.show(getSupportFragmentManager(), null);

			vm.login(getApplicationContext(), account, password, isRemember);
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}

	}

	/**
	 * The dialog is closed and dropped only when visible, so the next doLogin creates a new one;
	 * the login button is re-enabled in every case.
	 */
	private void cancelProgressDialog() {
		try {
			if (progressDialog != null && progressDialog.isVisible()) {
				progressDialog.close();
				progressDialog = null;
			}

			binding.btnLogin.setEnabled(true);
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
	}

	/**
	 * Builds the file name as PRODUCT.appVersion.apk in the downloads folder; for example,
	 * appVersion "V2.0.1" gives "FDM-APP.V2.0.1.apk". The authority string must match the
	 * FileProvider declared for the app.
	 */
	private void installAPK() {
		try {
			File apkFile = new File(FileHelper.getDownloadsPath(), PRODUCT + "." + appVersion + ".apk");

			Uri apkUri = FileProvider.getUriForFile(getApplicationContext(),
					"com.zenrelia.fdm.fileprovider", apkFile);

			Intent install = new Intent();

			install.setAction(Intent.ACTION_VIEW);

			// NEW_TASK is required because the activity is started from the application context,
			// not from this activity.
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// Lets the installer read the content URI, which it cannot open otherwise.
			install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			install.setDataAndType(apkUri, "application/vnd.android.package-archive");

			getApplicationContext().startActivity(install);
		} catch (Exception e) {
			Logger.e(e.getMessage());
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Clears any dialog left over from before the activity stopped and re-enables the login
		// button.
		cancelProgressDialog();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Closes the dialog whenever the screen loses focus, for example when a main screen is
		// launched on top of it.
		cancelProgressDialog();
	}
}
