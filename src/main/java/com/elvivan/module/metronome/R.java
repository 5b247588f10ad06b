package com.elvivan.module.metronome;

public final class R {

    public static final class id {
        private id() {}

        public static int title_container = 0x7f0802c3;
        public static int page_finish = 0x7f0801dc;
        public static int g_left = 0x7f080102;
        public static int content = 0x7f0800a2;

        public static int g_actions_top = 0x7f080100;
        public static int start_stop_button = 0x7f080277;
        public static int tap_tempo_button = 0x7f08029b;

        public static int loading_indicator = 0x7f08014e;
        public static int beats_section = 0x7f08006f;
        public static int g_beats_top = 0x7f080101;
        public static int beats_label_text = 0x7f08006e;
        public static int beats_slider = 0x7f080070;
        public static int subdivisions_section = 0x7f080282;
        public static int g_subdiv_top = 0x7f080105;
        public static int subdivisions_label_text = 0x7f080281;
        public static int subdivisions_slider = 0x7f080283;
        public static int tempo_action_section = 0x7f08029c;
        public static int g_tempo_top = 0x7f080106;
        public static int decrement_tempo_button = 0x7f0800b7;
        public static int tempo_edit = 0x7f08029d;
        public static int increment_tempo_button = 0x7f080128;
        public static int tempo_marking_text = 0x7f0802a0;
        public static int tempo_section = 0x7f0802a1;
        public static int tempo_slider = 0x7f0802a2;
        public static int tick_visualization_section = 0x7f0802bf;
        public static int g_tick_top = 0x7f080107;
        public static int tick_visualization_image = 0x7f0802be;
        public static int start_stop_action_section = 0x7f080276;
        public static int g_play_top = 0x7f080103;
        public static int g_right = 0x7f080104;

        public static int beats_edit_layout = 0x7f08006d;
        public static int beats_edit = 0x7f08006c;
        public static int subdivisions_edit_layout = 0x7f080280;
        public static int subdivisions_edit = 0x7f08027f;
        public static int tempo_edit_layout = 0x7f08029e;
        public static int tempo_label_text = 0x7f08029f;

        public static int tick_visualization_1 = 0x7f0802b6;
        public static int tick_visualization_2 = 0x7f0802b7;
        public static int tick_visualization_3 = 0x7f0802b8;
        public static int tick_visualization_4 = 0x7f0802b9;
        public static int tick_visualization_5 = 0x7f0802ba;
        public static int tick_visualization_6 = 0x7f0802bb;
        public static int tick_visualization_7 = 0x7f0802bc;
        public static int tick_visualization_8 = 0x7f0802bd;
    }

    public static final class layout {
        private layout() {}
        public static int activity_jqp_main = 0x7f0b001d;
        public static int content_jqp_main = 0x7f0b0022;

        public static int tick_visualization = 0x7f0b0094;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_metronome_add = 0x7f0e0003;
        public static int ic_metronome_drum = 0x7f0e0004;
        public static int ic_metronome_pause = 0x7f0e0005;
        public static int ic_metronome_play = 0x7f0e0006;
        public static int ic_metronome_remove = 0x7f0e0007;
        public static int ic_page_bg3 = 0x7f0e0008;
        public static int ic_page_finish = 0x7f0e0009;
    }

    public static final class string {
        private string() {}
        
        public static int metronome = 0x7f11008c;

        // 通知相关字符串
        public static int notification_channel_name = 0x7f1100cc;
        public static int notification_text = 0x7f1100cd;
        public static int stop = 0x7f1100dc;
        
        public static int beats_slider_description = 0x7f110025;
        public static int decrement_tempo_button_description = 0x7f11004b;
        public static int beats_label = 0x7f110024;
        public static int increment_tempo_button_description = 0x7f110062;
        public static int loading_indicator_description = 0x7f110064;
        public static int start_stop_button_description = 0x7f1100da;
        public static int subdivisions_label = 0x7f1100dd;
        public static int subdivisions_slider_description = 0x7f1100de;
        public static int tap_tempo_button_description = 0x7f1100e0;
        public static int tempo_label = 0x7f1100e1;
        public static int tempo_marking_adagio = 0x7f1100e2;
        public static int tempo_marking_allegro = 0x7f1100e3;
        public static int tempo_marking_andante = 0x7f1100e4;
        public static int tempo_marking_larghetto = 0x7f1100e5;
        public static int tempo_marking_largo = 0x7f1100e6;
        public static int tempo_marking_moderato = 0x7f1100e7;
        public static int tempo_marking_presto = 0x7f1100e9;
        public static int tempo_marking_prestissimo = 0x7f1100e8;
        public static int tempo_slider_description = 0x7f1100ea;
        public static int tick_visualization_image_description = 0x7f1100eb;
    }

    public static final class dimen {
        private dimen() {}
        
        public static int dp_0 = 0x7f060092;
        public static int dp_10 = 0x7f060093;
        public static int dp_16 = 0x7f060094;
        public static int dp_40 = 0x7f060095;
        public static int dp_50 = 0x7f060097;
        public static int dp_60 = 0x7f060098;
        public static int dp_80 = 0x7f060099;
        public static int dp_82 = 0x7f06009a;
        
        public static int sp_15 = 0x7f06032d;
        public static int sp_16 = 0x7f06032e;
        public static int sp_17 = 0x7f06032f;
        public static int dp_44 = 0x7f060096;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_add = 0x7f0700a5;
        public static int ic_remove = 0x7f0700bd;
        public static int ic_play_arrow = 0x7f0700bc;
        public static int ic_pause = 0x7f0700bb;
        public static int ic_drum = 0x7f0700b0;
        public static int ic_tick_visualization_normal = 0x7f0700c2;

        public static int animation_tick_visualization_normal = 0x7f070079;
        public static int animation_tick_visualization_gap = 0x7f070078;
        public static int ic_tick_visualization_gap = 0x7f0700c0;
        public static int ic_tick_visualization_gap_blink = 0x7f0700c1;
        public static int ic_tick_visualization_normal_blink = 0x7f0700c3;

        // 背景图片
        public static int bg_metronome_value_box = 0x7f070080;
    }

    public static final class color {
        private color() {}
        
        public static int c_metronome_beige = 0x7f050030;
        public static int c_metronome_brown = 0x7f050031;

        public static int black = 0x7f050021;
        public static int white = 0x7f05031d;
        
        // 节拍标记的金色
        public static int c_metronome_beat_gold = 0x7f05002e;
        public static int c_metronome_beat_gold_active = 0x7f05002f;

        // 文本颜色
        public static int c_metronome_text_primary = 0x7f050033;

        public static int c_metronome_cream = 0x7f050032;
    }

    public static final class raw {
        private raw() {}

        // 音频文件的原始资源
        public static int square_wave_strong = 0x7f100002;
        public static int square_wave_weak = 0x7f100004;
        public static int square_wave_sub = 0x7f100003;
    }
}
