package com.google.accompanist.drawablepainter;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int vector_tint_color = 2131100603;

    public static int vector_tint_theme_color = 2131100604;
  }

  public static final class id {
    private id() {}

    public static int accessibility_custom_action_0 = 2131361904;

    public static int accessibility_custom_action_1 = 2131361905;

    public static int accessibility_custom_action_10 = 2131361906;

    public static int accessibility_custom_action_11 = 2131361907;

    public static int accessibility_custom_action_12 = 2131361908;

    public static int accessibility_custom_action_13 = 2131361909;

    public static int accessibility_custom_action_14 = 2131361910;

    public static int accessibility_custom_action_15 = 2131361911;

    public static int accessibility_custom_action_16 = 2131361912;

    public static int accessibility_custom_action_17 = 2131361913;

    public static int accessibility_custom_action_18 = 2131361914;

    public static int accessibility_custom_action_19 = 2131361915;

    public static int accessibility_custom_action_2 = 2131361916;

    public static int accessibility_custom_action_20 = 2131361917;

    public static int accessibility_custom_action_21 = 2131361918;

    public static int accessibility_custom_action_22 = 2131361919;

    public static int accessibility_custom_action_23 = 2131361920;

    public static int accessibility_custom_action_24 = 2131361921;

    public static int accessibility_custom_action_25 = 2131361922;

    public static int accessibility_custom_action_26 = 2131361923;

    public static int accessibility_custom_action_27 = 2131361924;

    public static int accessibility_custom_action_28 = 2131361925;

    public static int accessibility_custom_action_29 = 2131361926;

    public static int accessibility_custom_action_3 = 2131361927;

    public static int accessibility_custom_action_30 = 2131361928;

    public static int accessibility_custom_action_31 = 2131361929;

    public static int accessibility_custom_action_4 = 2131361930;

    public static int accessibility_custom_action_5 = 2131361931;

    public static int accessibility_custom_action_6 = 2131361932;

    public static int accessibility_custom_action_7 = 2131361933;

    public static int accessibility_custom_action_8 = 2131361934;

    public static int accessibility_custom_action_9 = 2131361935;

    public static int androidx_compose_ui_view_composition_context = 2131362168;

    public static int compose_view_saveable_id_tag = 2131363774;

    public static int hide_in_inspector_tag = 2131365771;

    public static int inspection_slot_table_set = 2131366194;

    public static int wrapped_composition_tag = 2131371939;
  }

  public static final class string {
    private string() {}

    public static int close_drawer = 2131886815;

    public static int close_sheet = 2131886816;

    public static int default_error_message = 2131887108;

    public static int default_popup_window_title = 2131887109;

    public static int dropdown_menu = 2131887190;

    public static int in_progress = 2131887593;

    public static int indeterminate = 2131887595;

    public static int navigation_menu = 2131888151;

    public static int not_selected = 2131888212;

    public static int off = 2131888238;

    public static int on = 2131888240;

    public static int selected = 2131889005;

    public static int tab = 2131889203;

    public static int template_percent = 2131889220;
  }

  public static final class style {
    private style() {}

    public static int DialogWindowTheme = 2131952227;
  }
}
